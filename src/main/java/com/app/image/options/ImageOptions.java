package com.app.image.options;

import com.facebook.drawee.generic.RoundingParams;

/**
 * How a loaded image is drawn (corner rounding, border); given to ImageLoader.loadImage and set
 * on the view's hierarchy.
 */
public class ImageOptions extends RoundingParams {
}
