package com.example.fcropsap;

public class Activation {
}
