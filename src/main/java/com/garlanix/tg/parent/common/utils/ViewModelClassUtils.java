/*
 * Finds, by reflection, the ViewModel class given as a type argument of an object's direct generic
 * superclass. Only the immediate superclass is inspected. AndroidViewModel itself and NoViewModel
 * count as no ViewModel and give null, as does a superclass that is not parameterized.
 */
package com.garlanix.tg.parent.common.utils;

import androidx.lifecycle.AndroidViewModel;

import com.garlanix.tg.parent.common.base.viewmodel.NoViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ViewModelClassUtils {
    /**
     * 获取ViewModel类型
     */
    public static <T> Class<T> getViewModelClass(Object obj) {
        Class<T> viewModelClass = findGenericArgument(obj.getClass(),AndroidViewModel.class);
        if (viewModelClass != null && viewModelClass != AndroidViewModel.class && viewModelClass!= NoViewModel.class) {
            return viewModelClass;
        }
        return null;
    }

    private static <T> Class<T> findGenericArgument(Class<?> klass, Class<?> genericClass) {
        Type type = klass.getGenericSuperclass();
        if (type != null && type instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            for (Type t : types) {
                // Casting each type argument to Class throws ClassCastException if an argument
                // checked before the match is itself parameterized or is a type variable.
                Class<?> cls = (Class<?>) t;
                // The first argument assignable to genericClass wins, so in Base<Binding,
                // MyViewModel> the Binding argument is skipped.
                if (genericClass.isAssignableFrom(cls)) {
                    return (Class<T>) cls;
                }
            }
        }
        return null;
    }
}
