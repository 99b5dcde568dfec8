// Stand-in for the vintage-chroma color picker (com.pavelsikun:vintage-chroma), which no registry
// here serves: only the members this app calls.
package com.pavelsikun.vintagechroma;

public interface OnColorSelectedListener {

    void onColorSelected(int color);
}
