package com.peldatec.ui;

import com.peldatec.util.Util;

public final class EmailUtil {

    public static Boolean validateEmail(String emailAddress) {//simple check of validity of an email address
        if(Util.isEmpty(emailAddress)) {
            return Boolean.TRUE;
        }

        String[] firstSplit = emailAddress.split("@"); //splits into two parts on @
        //if any of the parts are empty, or if we have anything other than the 1 and 2 indices populated, we have invalidity AND:
        if(!(firstSplit.length == 2 && !firstSplit[0].isEmpty() && !firstSplit[1].isEmpty())) {
            return Boolean.FALSE;
        } else { //both valid
            String[] secondSplit = firstSplit[1].split("\\."); //splits into at least where you would have a dot.
            if(secondSplit.length > 1 && !secondSplit[0].isEmpty() && !secondSplit[1].isEmpty()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        }
    }

    public static Boolean validateEmails(String emailAddresses, Integer emailSizeLimit) {

        int emailCounter = 0;
        String[] emailsSplit = emailAddresses.split("[,;]");//splits into emails here, can handle comma and semicolon
        for(String email : emailsSplit) {
            if(!validateEmail(email)) {
                return Boolean.FALSE;
            }
            if (emailSizeLimit != null) {
                emailCounter++;
                if (emailCounter > emailSizeLimit) {
                    return Boolean.FALSE;
                }
            }
        }
        return Boolean.TRUE;//if we make it here it should be valid
    }
    
    public static Boolean validateEmails(String emailAddresses) {

        return validateEmails(emailAddresses, null);
    }//end of email validation block
}
