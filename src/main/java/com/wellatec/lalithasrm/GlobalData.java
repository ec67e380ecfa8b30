/*
 * Holds six localized title strings and six drawable resource ids; Second indexes the drawable
 * array by position to show and cycle images.
 */
package com.wellatec.lalithasrm;

public class GlobalData {

    static  String temple_name[]={ 
		"లలిత సహస్రనామం ",
		"ललिता सहस्रनामम",
		"Lalitha Sahasranamam",
		"லலிதா சஹாஸ்ரனமம் ",
		"ಲಲಿತ ಸಹಸ್ರನಮಮ್",
		"લલીથા સહસ્રનામામ",};        
		       
    static Integer[] lrg_image={
    	
    		R.drawable.img1, 
    		R.drawable.img2, 
    		R.drawable.img3,
    		R.drawable.img4, 
    		R.drawable.img5, 
    		R.drawable.img6,
    };
}
