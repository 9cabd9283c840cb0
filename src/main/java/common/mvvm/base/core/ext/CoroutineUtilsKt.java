package common.mvvm.base.core.ext;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class CoroutineUtilsKt {

    /**
     * The owner's view model of that class; qualifier and parameters are not used.
     */
    public static <T extends ViewModel> T getViewModel(ViewModelStoreOwner owner, KClass<T> clazz, Object qualifier, Object parameters) {
        return new ViewModelProvider(owner).get(JvmClassMappingKt.getJavaClass(clazz));
    }
}
