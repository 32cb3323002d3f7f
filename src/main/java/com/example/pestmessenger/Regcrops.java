package com.example.pestmessenger;

public class Regcrops {
}
