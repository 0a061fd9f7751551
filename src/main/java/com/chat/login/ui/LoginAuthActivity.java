package com.chat.login.ui;

import androidx.appcompat.app.AppCompatActivity;

/** The login-authorisation screen; it gets no global find window. */
public class LoginAuthActivity extends AppCompatActivity {
}
