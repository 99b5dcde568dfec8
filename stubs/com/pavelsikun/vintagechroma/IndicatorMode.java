// Stand-in for the vintage-chroma color picker (com.pavelsikun:vintage-chroma), which no registry
// here serves: only the members this app calls.
package com.pavelsikun.vintagechroma;

/**
 * How each channel's value is shown next to its slider. DECIMAL: 0 to 255.
 */
public enum IndicatorMode {
    DECIMAL
}
