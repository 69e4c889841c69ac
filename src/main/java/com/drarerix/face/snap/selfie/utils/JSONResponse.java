/*
 * Stores one edited design in a Serializable form: a background image, a list of clip art items
 * and a list of text art items, each with position, size, rotation, colours and flip state.
 * Bitmaps are kept as byte arrays, converted through AISPreference on each set and get. Layout
 * params are stored inside a RelativeLayoutParams wrapper. The static getDefault methods build new
 * items with starting values, which callers then adjust through setters and setParams.
 */
package com.drarerix.face.snap.selfie.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.drarerix.face.snap.selfie.Preferences.AISPreference;

import java.io.Serializable;
import java.util.List;

public class JSONResponse implements Serializable {
    /**
     * Fixed version id for Java serialization; changing it makes previously written objects fail
     * to read with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private String background;
    private List<ClipArtEntity> ClipArt;
    private List<TextArtEntity> TextArt;
    /**
     * Background image as the bytes AISPreference produced; null until setBackground is called,
     * and getBackground(Context) then returns null.
     */
    private byte[] bitmap;

    /**
     * Returns the background string field, which is separate from the stored bitmap bytes.
     */
    public String getBackground() {
        return background;
    }

    /**
     * Stores the bytes that AISPreference.serializeBitmap returns in place of the Bitmap itself.
     */
    public void setBackground(Context context, Bitmap bitmap) {
        this.bitmap = AISPreference.getInstance(context).serializeBitmap(bitmap);
    }

    /**
     * Each call runs deserializeBitmap again on the stored bytes to build the Bitmap; returns null
     * when nothing was stored.
     */
    public Bitmap getBackground(Context context) {
        if (bitmap == null)
            return null;
        return AISPreference.getInstance(context).deserializeBitmap(bitmap);
    }

    public List<ClipArtEntity> getClipArt() {
        return ClipArt;
    }

    public void setClipArt(List<ClipArtEntity> clipArt) {
        ClipArt = clipArt;
    }

    public List<TextArtEntity> getTextArt() {
        return TextArt;
    }

    public void setTextArt(List<TextArtEntity> textArt) {
        TextArt = textArt;
    }

    /**
     * One sticker placed on the design: asset url, position and size, rotation, alpha, colour,
     * effect id, flip flag, optional bitmap bytes and layout params.
     */
    public static class ClipArtEntity implements Serializable{
        private static final long serialVersionUID = 1L;
        private String url, no, color;
        private float x_position, y_position, width, height, rotation;
        private int alpha, flip, effectId;
        private byte[] BITMAP;
        /**
         * Wrapper around the view layout params; null means none were saved, and getParams then
         * returns null.
         */
        RelativeLayoutParams params;
        private boolean isEditable;

        public boolean getEditable() {
            return isEditable;
        }
        public void setEditable(boolean editable) { isEditable = editable; }

        /**
         * Toggles the flag between 0 and 1; any non-zero value becomes 0, so a flip of 2 turns
         * into 0 on the next call. getFlip reads true only for exactly 1.
         */
        public void flip() {
            if (flip == 0)
                flip = 1;
            else
                flip = 0;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public float getX_position() {
            return x_position;
        }


        public float getY_position() {
            return y_position;
        }


        public float getWidth() {
            return width;
        }


        public float getHeight() {
            return height;
        }


        public float getRotation() {
            return rotation;
        }

        public void setRotation(float rotation) {
            this.rotation = rotation;
        }


        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public int getEffectId() {
            return effectId;
        }

        public void setEffectId(int effectId) {
            this.effectId = effectId;
        }

        public int getAlpha() {
            return alpha;
        }

        public void setAlpha(int alpha) {
            this.alpha = alpha;
        }

        public boolean getFlip() {
            return flip == 1;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Keeps the picture as serialized bytes in BITMAP; getBitmap must be given a Context to
         * rebuild it.
         */
        public void setBitmap(Context context, Bitmap bitmap) {
            BITMAP = AISPreference.getInstance(context).serializeBitmap(bitmap);
        }

        public Bitmap getBitmap(Context context) {
            if (BITMAP == null)
                return null;
            return AISPreference.getInstance(context).deserializeBitmap(BITMAP);
        }

        /**
         * Unwraps the stored wrapper into RelativeLayout.LayoutParams, or returns null if
         * setParams was never called.
         */
        public RelativeLayout.LayoutParams getParams() {
            if(params == null)
                return null;
            return params.getLayoutParams();
        }

        /**
         * Replaces any earlier wrapper with a new RelativeLayoutParams that takes its values from
         * the given params.
         */
        public void setParams(RelativeLayout.LayoutParams params) {
            this.params = new RelativeLayoutParams();
            this.params.setLayoutParams(params);
        }
    }

    /**
     * One text item on the design: text, font, colour, border, gradient and shadow settings,
     * style, alpha, underline, flip, gravity and saved layout params.
     */
    public static class TextArtEntity implements Serializable{
        private static final long serialVersionUID = 1L;
        private String no, text, color, font, border_color, style, gradient_start_color, gradient_end_color, shadow_color;
        private float x_position, y_position, rotation, width, height, border_width, shadow_radius, shadow_x_offset, shadow_y_offset;
        private int alpha, underline, flip, gravity;
        private RelativeLayoutParams params;

        /**
         * Same toggle as ClipArtEntity.flip: 0 becomes 1, anything else becomes 0.
         */
        public void flip() {
            if (flip == 0)
                flip = 1;
            else
                flip = 0;
        }

        public String getNo() {
            return no;
        }

        public float getX_position() {
            return x_position;
        }


        public float getY_position() {
            return y_position;
        }

        public float getWidth() {
            return width;
        }

        public float getHeight() {
            return height;
        }

        public float getRotation() {
            return rotation;
        }

        public void setRotation(float rotation) {
            this.rotation = rotation;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getFont() {
            return font;
        }

        public void setFont(String font) {
            this.font = font;
        }

        public String getBorder_color() {
            return border_color;
        }

        public void setBorder_color(String border_color) {
            this.border_color = border_color;
        }

        public float getBorder_width() {
            return border_width;
        }

        public void setBorder_width(float border_width) {
            this.border_width = border_width;
        }

        public int getAlpha() {
            return alpha;
        }

        public void setAlpha(int alpha) {
            this.alpha = alpha;
        }

        public String getStyle() {
            return style;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public String getGradient_start_color() {
            return gradient_start_color;
        }

        public void setGradient_start_color(String gradient_start_color) {
            this.gradient_start_color = gradient_start_color;
        }

        public String getGradient_end_color() {
            return gradient_end_color;
        }

        public void setGradient_end_color(String gradient_end_color) {
            this.gradient_end_color = gradient_end_color;
        }

        public float getShadow_radius() {
            return shadow_radius;
        }

        public void setShadow_radius(float shadow_radius) {
            this.shadow_radius = shadow_radius;
        }

        public float getShadow_x_offset() {
            return shadow_x_offset;
        }

        public void setShadow_x_offset(float shadow_x_offset) {
            this.shadow_x_offset = shadow_x_offset;
        }

        public float getShadow_y_offset() {
            return shadow_y_offset;
        }

        public void setShadow_y_offset(float shadow_y_offset) {
            this.shadow_y_offset = shadow_y_offset;
        }

        public String getShadow_color() {
            return shadow_color;
        }

        public void setShadow_color(String shadow_color) {
            this.shadow_color = shadow_color;
        }

        /**
         * Only the stored value 1 counts as underlined; setUnderline(2) reads back as false.
         */
        public boolean getUnderline() {
            return underline == 1;
        }

        /**
         * Takes an int rather than a boolean; pass 1 to underline and 0 to clear.
         */
        public void setUnderline(int underline) {
            this.underline = underline;
        }

        public boolean getFlip() {
            return flip == 1;
        }

        public RelativeLayout.LayoutParams getParams() {
            if(params == null)
                return null;
            return params.getLayoutParams();
        }

        public void setParams(RelativeLayout.LayoutParams params) {
            this.params = new RelativeLayoutParams();
            this.params.setLayoutParams(params);
        }

        /**
         * Holds a Gravity constant; the default text art uses Gravity.CENTER.
         */
        public int getGravity() {
            return gravity;
        }

        public void setGravity(int gravity) {
            this.gravity = gravity;
        }
    }

    /**
     * Builds a sticker at position 2,2 with size 50 by 50, no rotation, alpha 255, effect id -1
     * and flip 0. It has no bitmap and no params, so getBitmap and getParams both return null
     * until they are set.
     */
    public static ClipArtEntity getDefaultClipArt(String url) {
        ClipArtEntity e = new ClipArtEntity();
        e.x_position = 2;
        e.y_position = 2;
        e.width = 50;
        e.height = 50;
        e.rotation = 0;
        e.color = "";
        e.alpha = 255;
        e.flip = 0;
        e.effectId = -1;
        e.url = url;
        e.isEditable = false;
        e.params = null;
        return e;
    }

    /**
     * Builds a text item reading Text Art in the given font, at 5,5 with size 50 by 30, black
     * #000000 text, alpha 255, centred gravity, and zero border width, shadow radius and shadow
     * offsets. Border colour, gradient colours, shadow colour and style are set to empty strings,
     * and params stay null until setParams.
     */
    public static TextArtEntity getDefaultTextArt(String font) {
        TextArtEntity e = new TextArtEntity();
        e.x_position = 5;
        e.y_position = 5;
        e.width = 50;
        e.height = 30;
        e.rotation = 0;
        e.font = font;
        e.text = "Text Art";
        e.color = "#000000";
        e.border_color = "";
        e.border_width = 0;
        e.style = "";
        e.alpha = 255;
        e.gradient_start_color = "";
        e.gradient_end_color = "";
        e.shadow_radius = 0;
        e.shadow_x_offset = 0;
        e.shadow_y_offset = 0;
        e.shadow_color = "";
        e.underline = 0;
        e.flip = 0;
        e.params = null;
        e.gravity = Gravity.CENTER;
        return e;
    }
}
