/*
 * Stand-in for the game's purchase server (stubs/), on the JDK's HTTP server at a free loopback
 * port. It keeps each device_id's product_ids in memory: purchase_insert.rs adds one and answers
 * {"status":true}, purchase_delete.rs removes one and answers whether it did, and
 * purchased_product_list.rs answers {"list_product_id":[...]}.
 */
package com.beldavan.samuraiwarrior.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PurchaseServer {

	private final HttpServer server;
	private final Map<String, List<String>> products = new HashMap<String, List<String>>();

	public PurchaseServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/samuraiwarriorweb/", this::handle);
		server.start();
	}

	/** What RestWebServiceClient.BASE_PROPERTY is set to so that the purchase URLs reach here. */
	public String base() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			String[] kv = pair.split("=", 2);
			form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
					kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		List<String> owned = products.computeIfAbsent(form.getOrDefault("device_id", ""), k -> new ArrayList<String>());
		String path = exchange.getRequestURI().getPath();
		String answer;
		try {
			if (path.endsWith("/purchase_insert.rs")) {
				owned.add(form.get("product_id"));
				answer = new JSONObject().put("status", true).toString();
			} else if (path.endsWith("/purchase_delete.rs")) {
				answer = new JSONObject().put("status", owned.remove(form.get("product_id"))).toString();
			} else if (path.endsWith("/purchased_product_list.rs")) {
				answer = new JSONObject().put("list_product_id", new JSONArray(owned)).toString();
			} else {
				exchange.sendResponseHeaders(404, -1);
				exchange.close();
				return;
			}
		} catch (Exception e) {
			throw new IOException(e);
		}
		byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
