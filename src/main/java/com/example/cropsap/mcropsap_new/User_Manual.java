package com.example.cropsap.mcropsap_new;

public class User_Manual {
}
