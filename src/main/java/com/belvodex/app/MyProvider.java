/*
 * Subclass of FileProvider that adds no behavior of its own.
 */
package com.belvodex.app;

import android.support.v4.content.FileProvider;

public class MyProvider extends FileProvider {
}
