package com.example.cropsap.mcropsap_new;

/**
 * The saved farms to survey: ListShow, started with the extra list="list".
 */
public class SurveyListShow extends ListShow {
}
