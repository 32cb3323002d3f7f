package com.example.pestmessenger;

public class TermsActivity {
}
