package com.example.cropclinic;

public class CropClinicDownloadData {
}
