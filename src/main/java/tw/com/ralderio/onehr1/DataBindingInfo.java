/*
 * Empty class whose only role is to carry the data binding build annotation.
 */
package tw.com.ralderio.onehr1;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
}
