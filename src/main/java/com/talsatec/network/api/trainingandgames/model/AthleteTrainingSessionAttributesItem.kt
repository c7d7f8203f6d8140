package com.talsatec.network.api.trainingandgames.model

/**
 * The attended and the unattended attributes of an athlete's training session.
 */
sealed interface AthleteTrainingSessionAttributesItem
