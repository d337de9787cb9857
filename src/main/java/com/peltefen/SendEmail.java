/*
 * Posts a JSON body to a caller-given URL on an AsyncTask worker without waiting for the result,
 * and writes progress notes to a file on external storage. callemailfunc starts the task and
 * returns at once. doInBackground parses, posts with JSON and client headers and notes each stage.
 * onPostExecute ignores the result, so the response never reaches the caller.
 */
package com.peltefen;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class SendEmail
{
	
	 public static String returnvalue="";

	
	 // Starts the request without waiting for it; always returns an empty string.
	 public String callemailfunc(String param1, String param2,String param3, String param4)
	{
		try
		{
			new AsyncTasEmailValid().execute(param1,param2,param3,param4);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return "";
	}
	public class AsyncTasEmailValid extends AsyncTask<String, String, String> 
	{
		AsyncTasEmailValid()
		{
		}
		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
		}
		@Override
		protected String doInBackground(String... params)
		{
			String response="";
			try
			{
				String json=params[0];
          		JSONObject jsonValue = null;
				try
				{
                jsonValue=new JSONObject(json);
                 }
				catch (JSONException e) 
				{
                    e.printStackTrace();
                 }
			
				// Writes the literal word "jsonValue", not the parsed content; if parsing failed,
				// the next line throws and the catch below records it.
				generateNoteOnSD("log.txt", "jsonValue");
			
		        ByteArrayEntity inputEntity=new ByteArrayEntity(jsonValue.toString().getBytes("UTF-8"));
		        
		        String strUrl=params[1];
		        HttpPost httpPost=new HttpPost(strUrl);
		        httpPost.addHeader("content-type", "application/json");
		 		httpPost.addHeader("accept", "application/json");

                String strclientSecret=params[2];
                String strclientId=params[3];
		        
                httpPost.addHeader("x-ibm-client-secret", strclientSecret);
		        httpPost.addHeader("x-ibm-client-id", strclientId);
		        httpPost.setEntity(inputEntity);
		        generateNoteOnSD("log.txt", "Execute");
		        DefaultHttpClient client = new DefaultHttpClient();
		        try
		        {
		        	HttpResponse resp= client.execute(httpPost);
		        	generateNoteOnSD("log.txt", "After Execute");
		        	response=new BasicResponseHandler().handleResponse(resp); 
		        }
		        finally
		        {
		        	client.getConnectionManager().shutdown();
		        }
			}
			catch(Exception e)
			{
				e.getStackTrace();
				generateNoteOnSD("log.txt", "ERROR"+Arrays.toString(e.getStackTrace()));
				// Unlike the CalcPremium task, a failure returns the exception's message, which
				// can be null, rather than "".
				response = e.getMessage();
				generateNoteOnSD("log.txt", "ERROR1"+response);
			}
			return response;
		}
	
		@Override
		protected void onPostExecute(String result)
		{	
			
		}
	  } 
	
	/**
	 * FileWriter is opened without append, so each call replaces log.txt, and only the last note
	 * of a run remains, such as "After Execute" or the "ERROR1" line.
	 */
	public void generateNoteOnSD(String sFileName, String sBody){
    try
    {
        File root = new File(Environment.getExternalStorageDirectory(), "Notes1");
        if (!root.exists()) 
        {
            root.mkdirs();
        }
        File gpxfile = new File(root, sFileName);
        FileWriter writer = new FileWriter(gpxfile);
        try
        {
            writer.append(sBody);
            writer.flush();
        }
        finally
        {
            writer.close();
        }
    }
    catch(IOException e)
    {
         e.printStackTrace();
    }
  }
}
