/*
 * Inflates each layout that the generated data-binding mapper registers and checks the resulting
 * binding. Each binding's generated View fields must all be non-null, and executing its pending
 * bindings with no variables set must not throw. Failures are collected instead of stopping at the
 * first, so one run reports every broken layout. The test also pins the number of registered
 * layouts.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zj.startuan.AppTestBase;
import com.zj.startuan.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BindingLayoutsTest extends AppTestBase {

    /**
     * Every layout the mapper registers inflates through DataBindingUtil (as the screens and holders
     * do) into a binding whose views are all found, and binds its empty variables without failing.
     */
    @Test
    public void everyRegisteredLayoutInflatesIntoItsBindingWithItsViews() throws Exception {
        // An AppCompat theme is applied so that views which require one can inflate.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.Theme_AppCompat_Light_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout parent = new FrameLayout(context);
        AppDataBinderMapper mapper = new AppDataBinderMapper();
        List<String> failures = new ArrayList<>();
        int registered = 0;
        for (Field layout : R.layout.class.getFields()) {
            String name = layout.getName();
            // Only layouts whose "_0" key maps back to this same id count as registered. Any other
            // layout in R.layout is skipped.
            if (mapper.getLayoutId("layout/" + name + "_0") != layout.getInt(null))
                continue;
            registered++;
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getInt(null), parent, false);
                if (binding == null) {
                    failures.add(name + ": no binding");
                    continue;
                }
                binding.executePendingBindings();
                // The walk goes up the binding's superclasses and stops at ViewDataBinding.
                // Generated base and implementation classes both declare view fields.
                for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        if (Modifier.isStatic(field.getModifiers()) || !View.class.isAssignableFrom(field.getType()))
                            continue;
                        field.setAccessible(true);
                        if (field.get(binding) == null)
                            failures.add(name + ": " + c.getSimpleName() + "." + field.getName() + " not found");
                    }
                }
            } catch (Throwable e) {
                Throwable cause = e;
                // Only the innermost cause is kept, because the outer exceptions are inflation
                // wrappers.
                while (cause.getCause() != null)
                    cause = cause.getCause();
                failures.add(name + ": " + cause);
            }
        }
        // A layout added to or dropped from the mapper changes this count and fails the test.
        assertEquals(124, registered);
        assertTrue(failures.size() + " layouts fail:\n" + String.join("\n", failures), failures.isEmpty());
    }
}
