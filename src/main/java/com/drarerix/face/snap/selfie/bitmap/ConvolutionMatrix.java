/*
 * Holds a square kernel with a divisor and offset, and applies it as a 3x3 convolution to each RGB
 * channel of a bitmap. Callers fill Matrix through setAll or applyConfig, adjust Factor and
 * Offset, and pass the object to computeConvolution3x3. That method builds a new bitmap and
 * recycles the source.
 */
package com.drarerix.face.snap.selfie.bitmap;

import android.graphics.Bitmap;
import android.graphics.Color;

public class ConvolutionMatrix {
    public static final int SIZE = 3;
    public double[][] Matrix;
    /**
     * Each channel sum is divided by Factor, so it must not be zero; Offset is added after the
     * division.
     */
    public double Factor = 1.0;
    public double Offset = 1.0;

    /**
     * setAll, applyConfig and the convolution all walk SIZE by SIZE entries, so size must be at
     * least 3.
     */
    public ConvolutionMatrix( int size ) {
        Matrix = new double[size][size];
    }

    public void setAll( double value ) {
        for (int x = 0; x < SIZE; ++x) {
            for (int y = 0; y < SIZE; ++y) {
                Matrix[x][y] = value;
            }
        }
    }

    public void applyConfig(double[][] config){
        for(int x = 0; x< SIZE; ++x){
            for(int y = 0; y<SIZE;++y){
                Matrix[x][y] = config[x][y];
            }
        }
    }


    public static Bitmap computeConvolution3x3( Bitmap src, ConvolutionMatrix matrix )
    {
        int width = src.getWidth( );
        int height = src.getHeight( );
        Bitmap result = Bitmap.createBitmap( width, height, src.getConfig( ) );

        int A, R, G, B;
        int sumR, sumG, sumB;
        int[][] pixel = new int[ SIZE ][ SIZE ];


        // Only interior pixels are written, each at the centre of its window; the one-pixel border
        // is left as createBitmap made it, and images narrower or shorter than 3 get no written
        // pixels.
        for (int i = 0; i < height - 2; ++i) {
            for (int j = 0; j < width - 2; ++j) {
                // get pixel matrix
                for (int x = 0; x < SIZE; ++x) {
                    for (int y = 0; y < SIZE; ++y) {
                        // x steps along the row and y down the column, so Matrix[x][y] weights the
                        // pixel x to the right and y below the window's top-left corner.
                        pixel[x][y] = src.getPixel( j + x, i + y );
                    }
                }
                // Alpha
                A = Color.alpha( pixel[1][1] );
                // get color on the 3x3 matrix
                sumR = sumG = sumB = 0;
                // Each compound addition narrows back to int, so fractional parts are dropped at
                // every step rather than once at the end.
                for (int x = 0; x < SIZE; ++x) {
                    for (int y = 0; y < SIZE; ++y) {
                        sumR += ( Color.red( pixel[x][y] ) * matrix.Matrix[x][y] );
                        sumG += ( Color.green( pixel[x][y] ) * matrix.Matrix[x][y] );
                        sumB += ( Color.blue( pixel[x][y] ) * matrix.Matrix[x][y] );
                    }
                }
                // With an identity kernel (1 at the centre), Factor 1 and the default Offset 1,
                // red 100 becomes 101 and red 255 becomes 256, which is clamped to 255; alpha is
                // copied from the centre pixel.
                R = (int)(sumR / matrix.Factor + matrix.Offset);
                if (R < 0) {
                    R = 0;
                }
                else if (R > 255) {
                    R = 255;
                }

                G = (int)(sumG / matrix.Factor + matrix.Offset);
                if (G < 0) {
                    G = 0;
                }
                else if (G > 255) {
                    G = 255;
                }

                B = (int)(sumB / matrix.Factor + matrix.Offset);
                if (B < 0) {
                    B = 0;
                }
                else if (B > 255) {
                    B = 255;
                }
                result.setPixel( j + 1, i + 1, Color.argb( A, R, G, B ) );
            }
        }
        // The source is recycled here, so callers must not draw or read it after this call.
        src.recycle( );
        return result;
    }

}
