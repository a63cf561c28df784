package tw.com.ralderio.onehr1;

import androidx.databinding.BindingBuildInfo;

/**
 * This class is used to trigger annotation processing by data binding library.
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
