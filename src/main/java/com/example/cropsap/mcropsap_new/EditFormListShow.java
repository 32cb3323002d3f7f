package com.example.cropsap.mcropsap_new;

/**
 * The saved surveys to view or edit: ListShow, started with the extra v="list1".
 */
public class EditFormListShow extends ListShow {
}
