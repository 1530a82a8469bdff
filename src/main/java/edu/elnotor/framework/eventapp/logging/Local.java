package edu.elnotor.framework.eventapp.logging;

import android.util.Log;

import edu.elnotor.framework.eventapp.utils.Settings;

/**
 * This class represents api to log information to the device log.
 */

/*
    All the local logging api's are defined here
 */

public class Local
{
    /**
     * Read once when the class loads, so a later change to Settings.debug does not affect logging
     * here.
     */
    private static Boolean debug = Settings.debug;
    private static Boolean verbose = Settings.verbose;

    public static void log(String tag, String data)
    {
        if(debug)
        {
            Log.d(tag, data);
        }

    }

    public static void err(String tag, String data)
    {
        if(debug)
        {
            Log.e(tag, data);
        }
    }

    public static void printLongStringToConsole(String title, String data)
    {
        if(debug)
        {
            // Chunk size in characters. For 9000 characters the loop runs 9000/4000 + 1 = 3 times
            // and prints [0,4000), [4000,8000) and [8000,9000).
            int len = 4000;

            System.out.println(title+": ");

            int strLen = data.length();

            // Shorter strings go out in one piece, with print rather than println.
            if(strLen < len)
            {
                System.out.print(data);
            }
            else
            {
                // print the string in chunks of at most len characters
                int chunkCount = strLen/len + 1;
                int endPos = 0;

                for (int i = 0;i < chunkCount;i++)
                {

                    int beginPos = (i * len) ;
                    endPos += len;

                    if(endPos > strLen)
                        endPos = (strLen % len) + beginPos;

                    System.out.println(data.substring(beginPos, endPos) );

                }
            }

        }
    }

}
