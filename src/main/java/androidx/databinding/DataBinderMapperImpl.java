package androidx.databinding;

/** Written by hand: DataBindingUtil instantiates this class, which the data binding compiler generates per app. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.norbetro.wnlcx.DataBinderMapperImpl());
    }
}
