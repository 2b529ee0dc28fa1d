/*
 * Rewrites an audio URL by replacing every occurrence of one fixed address prefix with another,
 * and returns an empty string for null or empty input.
 */
package cysanex.com.studyenglishwithfullaudio;

public class Doi_Link_Google {

  	  private String link_driver = "http://www.audio-mirror.example/Audio/";
	  private String link_cu = "http://www.talkenglish.com/Audio/";
	  
	  
	  public Doi_Link_Google() 
	  {}
	  
	  public String chuyen_link(String link_in){
		  
		  String link_out="";
		  if ( link_in != null && !link_in.isEmpty() ) {
			link_out = link_in.replace(link_cu, link_driver );
		  }
		  return link_out;
		  
	  }

}
