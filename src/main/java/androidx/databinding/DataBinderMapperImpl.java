package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: it hands on the app's mapper, which brings in the IR library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.houtaoily.fei.DataBinderMapperImpl());
    }
}
