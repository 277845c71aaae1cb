/*
 * Stand-in for JAI's com.sun.media.jai.codec.ImageDecodeParam (JAI is not served by Maven
 * Central): the type of the decoding parameters, which shared/ImageUtil passes as null.
 */
package com.sun.media.jai.codec;

/**
 * Unlike JAI's ImageDecodeParam, which extends Cloneable and Serializable, this declares no
 * supertype.
 */
public interface ImageDecodeParam {
}
