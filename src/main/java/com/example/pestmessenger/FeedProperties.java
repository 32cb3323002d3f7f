package com.example.pestmessenger;

import lombok.Getter;
import lombok.Setter;

/** A crop card of Second: the crop's name and its picture. */
@Getter
@Setter
public class FeedProperties {
    private String title;
    private int thumbnail;
}
