/*
 * Holds one private Panel02 reference; no methods read or set it.
 */
package com.games.gameObject2;

public class Snippet {
    private Panel02 panel02;
}
