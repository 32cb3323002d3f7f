package com.example.cropsap.mcropsap_new;

public class PestPictureActivity {
}
