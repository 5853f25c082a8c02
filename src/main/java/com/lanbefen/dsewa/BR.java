/*
 * Integer ids naming data-binding variables; viewModel and viewmodel are separate keys.
 */
package com.lanbefen.dsewa;

public class BR {
    public static final int _all = 0;
    public static final int homeCategory = 1;
    public static final int viewModel = 2;
    public static final int viewmodel = 3;
}
