package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad sizes (ad services are not rebuilt here), in dp.
 */
public final class AdSize {
    /** Width that fills the parent. */
    public static final int FULL_WIDTH = -1;
    /**
     * Fixed height here; the SDK sizes it by screen.
     */
    public static final AdSize SMART_BANNER = new AdSize(FULL_WIDTH, 50);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
