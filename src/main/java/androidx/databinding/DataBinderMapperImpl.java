package androidx.databinding;

/**
 * What Android's build plugin generates beside the app's mapper: DataBindingUtil instantiates this
 * class and it hands every layout on to com.lanbefen.dsewa.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lanbefen.dsewa.DataBinderMapperImpl());
  }
}
