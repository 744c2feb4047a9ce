package com.beldavan.stage;

/**
 * Score, drawn with the digit images LOGO_0 + d, each w by h, the last digit ending at x.
 */
public class Point {
	private Graphics g;
	private int x, y, w, h;
	private int point = 0;

	public Point(Graphics g, int x, int y, int w, int h){
		this.g = g;
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}

	public void addPoint(int p){
		point += p;
	}

	public int getPoint(){
		return point;
	}

	public void drawPoint(int p){
		String digits = String.valueOf(p);
		// Right-aligned: with x 300, w 20 and p 123, the digits start at 240, 260 and 280.
		int left = x - digits.length() * w;
		for(int i = 0; i < digits.length(); i++){
			// The ids LOGO_0 to LOGO_0 + 9 must be consecutive. y is the vertical centre.
			g.drawImage(ImageRegister.LOGO_0 + digits.charAt(i) - '0',
					left + i * w, y - h / 2, left + (i + 1) * w, y + h / 2);
		}
	}
}
