package com.example.cropAdvisory;

public class ShowAdvisory {
}
