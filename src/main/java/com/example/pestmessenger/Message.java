package com.example.pestmessenger;

/** An advisory message; Second and Third keep lists of them. */
public class Message {
}
