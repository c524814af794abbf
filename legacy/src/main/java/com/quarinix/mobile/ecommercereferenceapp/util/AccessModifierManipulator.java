package com.quarinix.mobile.ecommercereferenceapp.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * This class used to manipulate restricted method and variables called by Java Reflection in other classes
 */
public class AccessModifierManipulator {

    /**
     * Private constructor: the class only holds static helpers and is never instantiated.
     */
    private AccessModifierManipulator() {
    }

    /**
     * This method used to access restricted method and return it
     *
     * @param object     to know which the class contains the wanted method
     * @param methodName to know the name of wanted method
     * @param parameters of wanted method to provide it
     * @return the intended method
     * @throws NoSuchMethodException
     */
    public static Method getPublicMethod(Object object, String methodName, Class... parameters) throws NoSuchMethodException
    {
        // getDeclaredMethod looks only at the runtime class of object, not its superclasses, so a
        // method declared in a parent class throws NoSuchMethodException. A null object throws
        // NullPointerException.
        Method method = object.getClass().getDeclaredMethod(methodName, parameters);
        method.setAccessible(true);
        return method;
    }

    /**
     * This method used to access restricted variable and return it
     *
     * @param object to know which the class contains the wanted variable
     * @param fieldName to know the name of wanted variable
     * @return the intended variable
     * @throws NoSuchFieldException
     */
    public static Field getPublicVariable(Object object, String fieldName) throws NoSuchFieldException
    {
        // Same lookup rule as getPublicMethod: only fields declared directly on the runtime class
        // are found.
        Field variable = object.getClass().getDeclaredField(fieldName);
        variable.setAccessible(true);
        return variable;
    }

}
