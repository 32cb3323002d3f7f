package com.example.fcropsap;

public class DepartmentService {
}
