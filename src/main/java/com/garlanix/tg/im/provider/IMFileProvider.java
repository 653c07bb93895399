/*
 * FileProvider subclass with no added behavior, giving the module its own provider class.
 */
package com.garlanix.tg.im.provider;

import androidx.core.content.FileProvider;

public class IMFileProvider extends FileProvider {
}
