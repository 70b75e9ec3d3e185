package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up by name. It hands every lookup on to the app's own mapper,
 * which adds the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new app.binding.AppDataBinderMapper());
  }
}
