package org.zenlarix;

/**
 * Animation resource ids (R.anim); the other id tables have no anim type.
 */
public final class AnimIds {
    /**
     * Each constant mirrors the R.anim field of the same name.
     */
    public static final int rotate_infinitely = R.anim.rotate_infinitely;
    public static final int zoomfadein = R.anim.zoomfadein;
}
