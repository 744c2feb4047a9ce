/*
 * Models an axis-aligned rectangular hit box centred on the object's position, keeping its own
 * width and height. Edge getters derive left, top, right and bottom from the centre and those
 * sizes, and the isHit overloads test points and other rectangles against those edges.
 */
package com.games.gameObject2;

import android.graphics.Point;

public class RectangleGameObject extends GameObject {
    /**
     * Full width and height of the box; the setters change only these fields, so later edge and
     * hit checks use the new size.
     */
    private float hit_w;
    private float hit_h;

    public RectangleGameObject(float center_x, float center_y, float hit_w, float hit_h) {
        super(center_x, center_y, hit_w, hit_h);

        this.hit_w = hit_w;
        this.hit_h = hit_h;
    }

    public void setHitw(float hit_w) {
        this.hit_w = hit_w;
    }

    public void setHith(float hit_h) {
        this.hit_h = hit_h;
    }

    public void setHitwh(float hit_w, float hit_h) {
        this.hit_w = hit_w;
        this.hit_h = hit_h;
    }

    public float getHitw() {
        return hit_w;
    }

    public float getHith() {
        return hit_h;
    }

    /**
     * Left edge is the centre x minus half the width, e.g. centre 10 with width 4 gives 8.
     */
    public float getImageHitx() {
        return getx() - getHitw() / 2;
    }

    public float getImageHity() {
        return gety() - getHith() / 2;
    }

    /**
     * Despite the name this returns the right edge x, not a width; centre 10 with width 4 gives
     * 12.
     */
    public float getImageHitw() {
        return getx() + getHitw() / 2;
    }

    public float getImageHith() {
        return gety() + getHith() / 2;
    }

    /**
     * Edges are inclusive, so a point lying exactly on the border counts as a hit.
     */
    public boolean isHit(float x, float y) {
        if (this.getImageHitx() > x) return false;
        if (this.getImageHitw() < x) return false;
        if (this.getImageHity() > y) return false;
        if (this.getImageHith() < y) return false;
        return true;
    }

    public boolean isHit(Point point) {
        return false;
    }

    public boolean isHit(CircleGameObject circleGameObject) {
        return false;
    }

    public boolean isHit(LineGameObject lineGameObject) {
        return false;
    }

    /**
     * Returns true when any of the other rectangle's four corners lies strictly inside this one,
     * checked top-left, bottom-left, bottom-right, then top-right; corners on a shared edge do not
     * count.
     */
    public boolean isHit(RectangleGameObject rectangleGameObject) {
        if (this.getImageHitx() < rectangleGameObject.getImageHitx() && rectangleGameObject.getImageHitx() < this.getImageHitw() && (this.getImageHity() < rectangleGameObject.getImageHity() && rectangleGameObject.getImageHity() < this.getImageHith())) {
            return true;
        } else if (this.getImageHitx() < rectangleGameObject.getImageHitx() && rectangleGameObject.getImageHitx() < this.getImageHitw() && (this.getImageHity() < rectangleGameObject.getImageHith() && rectangleGameObject.getImageHith() < this.getImageHith())) {
            return true;
        } else if (this.getImageHitx() < rectangleGameObject.getImageHitw() && rectangleGameObject.getImageHitw() < this.getImageHitw() && (this.getImageHity() < rectangleGameObject.getImageHith() && rectangleGameObject.getImageHith() < this.getImageHith())) {
            return true;
        } else {
            return (this.getImageHitx() < rectangleGameObject.getImageHitw() && rectangleGameObject.getImageHitw() < this.getImageHitw()) && (this.getImageHity() < rectangleGameObject.getImageHity() && rectangleGameObject.getImageHity() < this.getImageHith());
        }
    }
}
