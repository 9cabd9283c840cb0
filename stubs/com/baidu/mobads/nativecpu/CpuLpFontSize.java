// Stand-in for Baidu's content SDK (not rebuilt here): the font sizes of its pages.
package com.baidu.mobads.nativecpu;

public enum CpuLpFontSize {
    REGULAR
}
