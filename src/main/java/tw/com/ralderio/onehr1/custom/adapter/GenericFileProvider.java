/*
 * FileProvider subclass that adds no behavior of its own.
 */
package tw.com.ralderio.onehr1.custom.adapter;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
