/*
 * Holds one feedback question for a session: its type, mandatory text, order, answer and rating.
 * getFeedbackPost turns the answer into a map of text fields. The map (session id, optional user
 * id, question, answer, rating) is owned by the object, and each call returns that same instance,
 * so entries from earlier calls remain and every caller shares it. clearAnswers resets the answer
 * to "" and the rating to 0 so the question can be answered again.
 */
package edu.elnotor.framework.eventapp.models.jsonmodels;

import edu.elnotor.framework.eventapp.utils.Constants;

import java.util.HashMap;

public class Feedback implements JsonModel{
	
	private String question;
	private int sessionId; 
	private String id;
	private String order;
	private String mandatory = ""; 
	private String questionType;
	private String answer;

	/**
	 * 0 means unrated; it is also the value clearAnswers restores.
	 */
	private int rating = 0; 
	
	/**
	 * Fully qualified because, inside this package, the simple name Map would refer to the
	 * package's own Map class.
	 */
	private java.util.Map<String,String> feedbackItemMap; 
	
	private String added;
	
	public Feedback() {
		super(); 
		this.feedbackItemMap = new HashMap<String,String>(); 
	}
	
	public Feedback(String id, String quest, String q_type, String mand, String order) {
		// Each constructor calls this() first, which is what creates feedbackItemMap; without it,
		// getFeedbackPost would write into a null map.
		this();
		this.id = id;
		this.question = quest; 
		this.questionType = q_type; 
		this.mandatory = mand; 
		this.order = order;
	}
	public Feedback(String id, String quest, String q_type, String mand, String order, String opt, int rating) {
			this();
		this.id = id;
		this.question = quest; 
		this.questionType = q_type; 
		this.mandatory = mand; 
		this.order = order;
		this.answer = opt; 
		this.rating = rating;
	}
	public Feedback(String id, String quest, String q_type, String mand, String order, String opt, int rating, String added) {
		this();
		this.id = id;
		this.question = quest; 
		this.questionType = q_type; 
		this.mandatory = mand; 
		this.order = order;
		this.answer = opt; 
		this.rating = rating;
		this.added = added;
	}
	/**
	 * The only constructor that sets sessionId; the others leave it at 0.
	 */
	public Feedback(String id, int sessionid, String quest, String q_type, String mand, String order, String opt, int rating, String added) {
		this();
		this.id = id;
		this.sessionId = sessionid;
		this.question = quest; 
		this.questionType = q_type; 
		this.mandatory = mand; 
		this.order = order;
		this.answer = opt; 
		this.rating = rating;
		this.added = added;
	}
	
	public java.util.Map<String,String> getFeedbackPost(String sessionid) {
		// The sessionid argument is stored as given and is independent of the int sessionId field.
		this.feedbackItemMap.put(Constants.SESSION_ID_STR, sessionid); 
		this.feedbackItemMap.put("question", question);
		this.feedbackItemMap.put("answer", answer);
		// Stored as decimal text, e.g. a rating of 4 becomes "4".
		this.feedbackItemMap.put("rating", Integer.toString(rating));
		return this.feedbackItemMap; 
	}

	/**
	 * Writes into the same map as the one-argument form, so the user id entry stays there even if
	 * the one-argument form is called later.
	 */
	public java.util.Map<String,String> getFeedbackPost(String sessionid, String userId) {
		this.feedbackItemMap.put(Constants.SESSION_ID_STR, sessionid);
		this.feedbackItemMap.put(Constants.USER_ID_STR, userId);
		this.feedbackItemMap.put("question", question);
		this.feedbackItemMap.put("answer", answer);
		this.feedbackItemMap.put("rating", Integer.toString(rating));
		return this.feedbackItemMap;
	}

	@Override
	public String getId() {
		return id; 
	}
	public void setId(String id) {
		this.id = id; 
	}
	
	public int getSessionId() {
		return sessionId;
	}


	public void setSessionId(int sessionId) {
		this.sessionId = sessionId;
	}


	public String getQuestion() {
		return question;
	}


	public void setQuestion(String question) {
		this.question = question;
	}


	public String getQuestionType() {
		return questionType;
	}


	public void setQuestionType(String questionType) {
		this.questionType = questionType;
	}


	/**
	 * Returns the mandatory text, not a boolean; getMandatory returns the same value.
	 */
	public String isMandatory() {
		return mandatory;
	}


	public void setMandatory(String mandatory) {
		this.mandatory = mandatory;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public String getAnswer() {
		return answer;
	}


	public void setAnswer(String answer) {
		this.answer = answer;
	}


	public int getRating() {
		return rating;
	}


	public void setRating(int rating) {
		this.rating = rating;
	}
	
	public String getQuestion_Type() {
		return this.questionType; 
	}
	public String getMandatory(){
		return this.mandatory; 
	}

	public void setAdded(String added) {
		this.added = added;
	}

	public String getAdded() {
		return added;
	}
	
	public void clearAnswers() {
		this.answer = ""; 
		this.rating = 0; 
	}
}
