package com.example.pestmessenger;

/** An old advisory row; Third hands its list to MainAdapter. */
public class FeedoldMessageProperties {
}
