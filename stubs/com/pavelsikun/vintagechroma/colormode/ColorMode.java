// Stand-in for the vintage-chroma color picker (com.pavelsikun:vintage-chroma), which no registry
// here serves: only the members this app calls.
package com.pavelsikun.vintagechroma.colormode;

/**
 * Which channels the dialog offers. RGB: red, green and blue; the picked color is opaque.
 */
public enum ColorMode {
    RGB
}
