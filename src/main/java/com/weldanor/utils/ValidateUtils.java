package com.weldanor.utils;

import android.util.Patterns;

public class ValidateUtils {

    public static boolean isEmailValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
