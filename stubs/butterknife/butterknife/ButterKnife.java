// Stand-in for ButterKnife (not served in the mixed 7.x/8+/10 form the code uses): binds by generated classes and by reflection.
package butterknife;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.Log;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Binds annotated fields and click methods of a target to the views under a source view.
 * For each class of the target (from the concrete class up to the first framework class) it uses,
 * in this order, the checked-in generated Foo_ViewBinding (8+ form, which also binds the super
 * classes its own superclass binding covers), the 7.x Foo$$ViewBinder, or reads the
 * annotations of that class at run time.
 */
public final class ButterKnife {

    private static final String TAG = "ButterKnife";

    private ButterKnife() {
    }

    /** 7.x generated binders ("Foo$$ViewBinder") implement this. */
    public interface ViewBinder<T> {
        void bind(Finder finder, T target, Object source);

        void unbind(T target);
    }

    /** How a 7.x binder reaches views from its source object. */
    public enum Finder {
        VIEW {
            @Override
            protected View findView(Object source, int id) {
                return ((View) source).findViewById(id);
            }

            @Override
            public Context getContext(Object source) {
                return ((View) source).getContext();
            }
        },
        ACTIVITY {
            @Override
            protected View findView(Object source, int id) {
                return ((Activity) source).findViewById(id);
            }

            @Override
            public Context getContext(Object source) {
                return (Activity) source;
            }
        },
        DIALOG {
            @Override
            protected View findView(Object source, int id) {
                return ((Dialog) source).findViewById(id);
            }

            @Override
            public Context getContext(Object source) {
                return ((Dialog) source).getContext();
            }
        };

        protected abstract View findView(Object source, int id);

        public abstract Context getContext(Object source);

        public View findRequiredView(Object source, int id, String who) {
            View view = findView(source, id);
            if (view != null) {
                return view;
            }
            String name;
            try {
                name = getContext(source).getResources().getResourceEntryName(id);
            } catch (Resources.NotFoundException e) {
                name = String.valueOf(id);
            }
            throw new IllegalStateException("Required view '" + name + "' with ID " + id + " for "
                    + who + " was not found. If this view is optional add '@Nullable' annotation.");
        }

        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            // The generic result is checked where the caller assigns it.
            return (T) view;
        }
    }

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    /**
     * The library builds the one generated binding of the nearest class that has one, and returns
     * Unbinder.EMPTY when none exists. This walks every non-framework class of the target and
     * keeps one unbinder for each class that binds, skipping classes an earlier generated binding
     * already covered.
     */
    public static Unbinder bind(Object target, View source) {
        final List<Unbinder> unbinders = new ArrayList<>();
        Set<Class<?>> covered = new HashSet<>();
        for (Class<?> cls = target.getClass(); cls != null && !isFrameworkClass(cls); cls = cls.getSuperclass()) {
            if (covered.contains(cls)) {
                continue;
            }
            Unbinder generated = bindGenerated(cls, target, source, covered);
            if (generated != null) {
                unbinders.add(generated);
                continue;
            }
            Unbinder legacy = bindLegacy(cls, target, source);
            if (legacy != null) {
                unbinders.add(legacy);
                continue;
            }
            // The library itself never reads binding annotations at run time. Here a class with
            // neither kind of generated class is bound from its declared annotations instead.
            Unbinder reflective = bindByReflection(cls, target, source);
            if (reflective != null) {
                unbinders.add(reflective);
            }
        }
        return new Unbinder() {
            @Override
            public void unbind() {
                for (Unbinder unbinder : unbinders) {
                    unbinder.unbind();
                }
                // Clearing the list makes a second unbind do nothing. A generated binding returned
                // by the library throws IllegalStateException when it is unbound twice.
                unbinders.clear();
            }
        };
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findById(View view, int id) {
        return (T) view.findViewById(id);
    }

    /**
     * The library stops its search at class names starting with android., androidx. or java.; this
     * stub also stops at javax., kotlin. and Material component classes.
     */
    private static boolean isFrameworkClass(Class<?> cls) {
        String name = cls.getName();
        return name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")
                || name.startsWith("javax.") || name.startsWith("kotlin.")
                || name.startsWith("com.google.android.material.");
    }

    private static Class<?> loadSibling(Class<?> cls, String suffix) {
        try {
            ClassLoader loader = cls.getClassLoader();
            return Class.forName(cls.getName() + suffix, true, loader);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** Uses Foo_ViewBinding(Foo target, View source); records every class its chain covers. */
    private static Unbinder bindGenerated(Class<?> cls, Object target, View source, Set<Class<?>> covered) {
        Class<?> bindingClass = loadSibling(cls, "_ViewBinding");
        if (bindingClass == null || !Unbinder.class.isAssignableFrom(bindingClass)) {
            return null;
        }
        Constructor<?> constructor = null;
        // The library asks for the constructor that takes exactly the searched class and View, and
        // it caches the constructor it finds. This takes the first public two-argument constructor
        // whose first parameter type the target fits, and caches nothing.
        for (Constructor<?> candidate : bindingClass.getConstructors()) {
            Class<?>[] types = candidate.getParameterTypes();
            if (types.length == 2 && types[1] == View.class && types[0].isAssignableFrom(target.getClass())) {
                constructor = candidate;
                break;
            }
        }
        if (constructor == null) {
            return null;
        }
        for (Class<?> b = bindingClass; b != null && b != Object.class; b = b.getSuperclass()) {
            String name = b.getName();
            if (name.endsWith("_ViewBinding")) {
                try {
                    covered.add(Class.forName(name.substring(0, name.length() - "_ViewBinding".length()),
                            false, cls.getClassLoader()));
                } catch (ClassNotFoundException ignored) {
                    // A binding named after no class covers nothing extra.
                }
            }
        }
        try {
            return (Unbinder) constructor.newInstance(target, source);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException("Unable to create binding instance.", cause);
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("Unable to invoke " + constructor, e);
        }
    }

    /** Uses the 7.x Foo$$ViewBinder for the fields of that class only. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Unbinder bindLegacy(Class<?> cls, final Object target, View source) {
        Class<?> binderClass = loadSibling(cls, "$$ViewBinder");
        if (binderClass == null || !ViewBinder.class.isAssignableFrom(binderClass)) {
            return null;
        }
        final ViewBinder binder;
        try {
            binder = (ViewBinder) binderClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to create view binder for " + cls.getName(), e);
        }
        binder.bind(Finder.VIEW, target, source);
        return new Unbinder() {
            @Override
            public void unbind() {
                binder.unbind(target);
            }
        };
    }

    /** Reads @BindView, @Bind, @BindArray and @OnClick declared by cls; null when it has none. */
    private static Unbinder bindByReflection(Class<?> cls, final Object target, final View source) {
        final List<Field> boundFields = new ArrayList<>();
        final List<View> clickViews = new ArrayList<>();
        for (Field field : cls.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            BindView bindView = field.getAnnotation(BindView.class);
            Bind bind = field.getAnnotation(Bind.class);
            BindArray bindArray = field.getAnnotation(BindArray.class);
            if (bindView != null) {
                setField(field, target, findView(source, bindView.value(), field, isNullable(field)));
                boundFields.add(field);
            } else if (bind != null) {
                setField(field, target, bindViews(source, bind.value(), field));
                boundFields.add(field);
            } else if (bindArray != null) {
                setField(field, target, loadArray(source.getContext().getResources(), bindArray.value(), field));
            }
        }
        for (final Method method : cls.getDeclaredMethods()) {
            OnClick onClick = method.getAnnotation(OnClick.class);
            if (onClick == null) {
                continue;
            }
            Class<?>[] params = method.getParameterTypes();
            if (params.length > 1 || (params.length == 1 && !View.class.isAssignableFrom(params[0]))) {
                throw new IllegalStateException("@OnClick method " + method.getName()
                        + " must take no argument or one View argument.");
            }
            method.setAccessible(true);
            for (int id : onClick.value()) {
                View view = id == View.NO_ID ? source : Utils.findRequiredView(source, id,
                        "method '" + method.getName() + "'");
                view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        invoke(method, target, v);
                    }
                });
                clickViews.add(view);
            }
        }
        if (boundFields.isEmpty() && clickViews.isEmpty()) {
            return null;
        }
        return new Unbinder() {
            @Override
            public void unbind() {
                for (Field field : boundFields) {
                    setField(field, target, null);
                }
                for (View view : clickViews) {
                    view.setOnClickListener(null);
                }
                boundFields.clear();
                clickViews.clear();
            }
        };
    }

    private static boolean isNullable(Field field) {
        for (Annotation annotation : field.getAnnotations()) {
            if ("Nullable".equals(annotation.annotationType().getSimpleName())) {
                return true;
            }
        }
        return false;
    }

    private static View findView(View source, int id, Field field, boolean optional) {
        String who = "field '" + field.getName() + "'";
        View view = optional ? source.findViewById(id) : Utils.findRequiredView(source, id, who);
        return view == null ? null : (View) Utils.castView(view, id, who, field.getType());
    }

    private static Object bindViews(View source, int[] ids, Field field) {
        Class<?> type = field.getType();
        if (ids.length == 1 && !type.isArray() && !List.class.isAssignableFrom(type)) {
            return findView(source, ids[0], field, isNullable(field));
        }
        String who = "field '" + field.getName() + "'";
        if (type.isArray()) {
            Class<?> component = type.getComponentType();
            Object array = java.lang.reflect.Array.newInstance(component, ids.length);
            for (int i = 0; i < ids.length; i++) {
                java.lang.reflect.Array.set(array, i,
                        Utils.castView(Utils.findRequiredView(source, ids[i], who), ids[i], who, component));
            }
            return array;
        }
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = Utils.findRequiredView(source, ids[i], who);
        }
        return new ArrayList<>(Arrays.asList(views));
    }

    private static Object loadArray(Resources resources, int id, Field field) {
        Class<?> type = field.getType();
        if (type == String[].class) {
            return resources.getStringArray(id);
        }
        if (type == CharSequence[].class) {
            return resources.getTextArray(id);
        }
        if (type == int[].class) {
            return resources.getIntArray(id);
        }
        if (type == TypedArray.class) {
            return resources.obtainTypedArray(id);
        }
        throw new IllegalStateException("@BindArray field " + field.getName()
                + " must be String[], CharSequence[], int[] or TypedArray.");
    }

    private static void setField(Field field, Object target, Object value) {
        try {
            field.setAccessible(true);
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Unable to assign field " + field.getName(), e);
        }
    }

    private static void invoke(Method method, Object target, View view) {
        try {
            if (method.getParameterTypes().length == 0) {
                method.invoke(target);
            } else {
                method.invoke(target, view);
            }
        } catch (IllegalAccessException e) {
            Log.e(TAG, "Unable to call " + method.getName(), e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }
}
