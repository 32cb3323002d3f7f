package com.example.cropclinic;

public class InsectListActivity {
}
