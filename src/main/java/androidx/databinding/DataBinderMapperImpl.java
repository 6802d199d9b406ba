package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: it merges the app's own mapper (and, through it,
 * the adapters library's) as the data binding compiler generates it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.welledor.huanhuan.DataBinderMapperImpl());
    addMapper(new com.welledor.huanhuan.StartBinderMapper());
  }
}
