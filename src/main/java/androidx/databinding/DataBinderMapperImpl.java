// Shaped like the DataBinding annotation processor's output.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new tw.com.ralderio.onehr1.DataBinderMapperImpl());
  }
}
