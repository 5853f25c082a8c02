/*
 * Extends Glide's AppGlideModule without overriding anything, so all its defaults apply.
 */
package com.lanbefen.dsewa;

import com.bumptech.glide.module.AppGlideModule;

public class MyGlideModule extends AppGlideModule {
}
